/*
 * Turns Calendar fields into English weekday and month names, builds the current date as one
 * string, and turns a space-separated timestamp into a relative label such as "5 minutes ago" or
 * "Yesterday, 3:05 PM". Every method is static and reads the device clock through
 * Calendar.getInstance() on each call, so no state is shared between calls. getTimeDifference is
 * the only parser: it uses getMonth(String) to get the month number, then compares the parsed
 * moment with now.
 */
package com.dalretro.android.prospectshoppingcenter.util;

import java.util.Calendar;

public class DateUtils {

	/**
	 * Used only by getMonth(String), which returns the array index plus one, so the month number
	 * it gives is 1-based.
	 */
	static final String[] months={"January","February","March","April","May","June","July","August","September","October","November","December"};
	/**
	 * These labels are appended straight after a number (for example "5" + " minutes ago"), which
	 * is why most start with a space.
	 */
	public static final String SECONDS_AGO = " Few seconds ago ";
	public static final String MINUTES_AGO = " minutes ago";
	public static final String HOURS_AGO = " hours ago";
	public static final String DAYS_AGO = " days ago";
	public static final String WEEKS_AGO = " weeks ago";
	public static final String LAST_WEEK_AGO = "Last week";
	public static final String YESTERDAY = "Yesterday, ";

	/**
	 * Expects Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday; any other value
	 * gives an empty string.
	 */
	public static String getDay(int day) {
		String day_of_week;
		switch (day) {
		case 1:
			day_of_week = "Sunday";
			break;

		case 2:
			day_of_week = "Monday";
			break;

		case 3:
			day_of_week = "Tuesday";
			break;

		case 4:
			day_of_week = "Wednesday";
			break;

		case 5:
			day_of_week = "Thursday";
			break;
		case 6:
			day_of_week = "Friday";
			break;

		case 7:
			day_of_week = "Saturday";
			break;

		default:
			day_of_week = "";
			break;
		}
		return day_of_week;
	}

	/**
	 * Expects Calendar.MONTH's zero-based value (0 is January); outside 0–11 it returns an empty
	 * string.
	 */
	public static String getMonth(int month) {
		String month_of_year;
		switch (month) {
		case 0: 
			month_of_year = "January";
			break;
		case 1:
			month_of_year = "February";
			break;
		case 2:
			month_of_year = "March";
			break;

		case 3:
			month_of_year = "April";
			break;
		case 4:
			month_of_year = "May";
			break;

		case 5:
			month_of_year = "June";
			break;

		case 6:
			month_of_year = "July";
			break;

		case 7:
			month_of_year = "August";
			break;
		case 8:
			month_of_year = "September";
			break;

		case 9:
			month_of_year = "October";
			break;
		case 10:
			month_of_year = "November";
			break;
		case 11:
			month_of_year = "December";
			break;

		default:
			month_of_year = "";
			break;
		}
		return month_of_year;


	}
	/**
	 * Matches by substring, so an abbreviation such as "Mar" finds "March" and gives 3; the first
	 * match in calendar order wins, and no match gives -1.
	 */
	public static int getMonth(String month){
		for (int i = 0; i < months.length; i++) {
			if(months[i].contains(month)){
				return i+1;
			}
		}
		return -1;
	}

	public static String getCurrentDay() {
		return getDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
	}

	public static String getCurrentMonth() {
		return getMonth(Calendar.getInstance().get(Calendar.MONTH));
	}

	public static String getCurrentYear(){
		return new StringBuilder().append(Calendar.getInstance().get(Calendar.YEAR)).toString();
	}


	public static String getDateAsString(){
		// Gives the weekday, the day with its ordinal suffix, the month name and the year,
		// separated by single spaces.
		return getCurrentDay() + " " + getDayOfMonth() + " " + getCurrentMonth() + " " + getCurrentYear();
	}

	public static String getNextDayByAddingDays(int x ){
		String nextDay = new String();
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		// Wraps past Saturday only once: Saturday (7) plus 2 is 9, which becomes 2 (Monday). Sums
		// above 14, or below 1 from a negative x, stay out of range, and getDay then returns an
		// empty string.
		int nextDayValue = (dayOfWeek + x);
		if(nextDayValue > 7){
			nextDayValue = nextDayValue - 7;
		}

		nextDay = getDay(nextDayValue);

		return nextDay;
	}

	/**
	 * "st" goes to 1, 21 and 31, "nd" to 2 and 22, and "rd" to 3 and 23. Every other day gets "th".
	 */
	private static String getDayOfMonth(){
		String dateString = new String();
		int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); 
		if(date == 1 || date == 21 || date == 31){
			dateString = new StringBuilder().append(date).append("st").toString();
		}else if(date == 2 || date == 22){
			dateString = new StringBuilder().append(date).append("nd").toString();
		}else if(date == 3 || date == 23){
			dateString = new StringBuilder().append(date).append("rd").toString();
		}else{
			dateString = new StringBuilder().append(date).append("th").toString();
		}
		return dateString;
	}
	
	
	/**
	 * Expects at least five space-separated fields: a day of month, a month name, a year and an
	 * HH:MM:SS time in fields 1 to 4, while field 0 is ignored.
	 */
	public static String getTimeDifference(String data){
		
		try {
			
			String[] dateArr = data.split(" ");
			if(dateArr != null && dateArr.length > 0){
				String dayOfMonth = dateArr[1];
				if(dayOfMonth.startsWith("0")){
					// Strips one leading zero, so "05" becomes "5" before parsing.
					dayOfMonth = dayOfMonth.substring(1,dayOfMonth.length());
				}
				int day = Integer.parseInt(dayOfMonth);
				int month = getMonth(dateArr[2]);
				int year = Integer.parseInt(dateArr[3]);

				String[] hourArr = dateArr[4].split(":");

				int hour  = 0, min = 0, sec = 0;

				if(hourArr != null && hourArr.length > 0){
					hour = Integer.parseInt(hourArr[0]);
					min = Integer.parseInt(hourArr[1]);
					sec = Integer.parseInt(hourArr[2]);

				}
				Calendar cal = Calendar.getInstance();
				Calendar cal2 = Calendar.getInstance();
				// Seconds are parsed but not passed here, so cal2 keeps the current second and
				// millisecond.
				cal2.set(year, (month-1), day, hour, min);

				long milis1 = cal.getTimeInMillis();
				long milis2 = cal2.getTimeInMillis();

				// Each unit below uses truncating integer division. For a 90-minute gap,
				// diffMinutes is 90, diffHours is 1 and diffDays is 0, which gives "1 hours ago".
				long diff = milis1 - milis2;
				long diffSeconds = diff / 1000;
				long diffMinutes = diff / (60 * 1000);
				long diffHours = diff / (60 * 60 * 1000);
				long diffDays = diff / (60 * 60 * 1000 * 24);
				// A timestamp in the future makes diff negative, so diffMinutes is below 1 and the
				// result is the "few seconds ago" label.
				if(diffMinutes < 1){
					return SECONDS_AGO;
				}else if(diffHours < 1){
					return new StringBuilder().append(diffMinutes).append(MINUTES_AGO).toString(); //informs that minutes ago
				}else if(diffDays < 1){
					return new StringBuilder().append(diffHours).append(HOURS_AGO).toString(); //informs that hours ago
				}else if(diffDays < 2){
					// Converts the parsed hour to 12-hour time: 0 becomes 12 AM, 12 becomes 12 PM
					// and 15 becomes 3 PM. Minutes below 10 are zero-padded.
					int hours = hour;
					String AMPM = "AM";
					if(hours == 0){
						hours = 12;
					}else if(hours == 12){
						AMPM = "PM";
					}else if(hours > 12){
						hours = hours - 12;
						AMPM = "PM";
					}
					String minute = (min < 10 ? "0" : "") + min;

					return new StringBuilder(YESTERDAY).append(hours).append(":").append(minute).append(" ").append(AMPM).toString(); //Informs that yesterday

				}else if(diffDays < 7){
					return new StringBuilder().append(diffDays).append(DAYS_AGO).toString(); //informs that days ago
				}else if(diffDays < 15){
					// Gaps of 7 to 14 whole days all give "Last week".
					return LAST_WEEK_AGO; //informs last week
				}else if (diffDays >= 15) {
					// Whole weeks, truncated: a 20-day gap gives "2 weeks ago".
					return new StringBuilder().append(diffDays / 7).append(WEEKS_AGO).toString(); // informs weeks ago
				}
			}

		} catch (Exception e) {
			// A missing field, a bad number or a short time field ends up here, and the method
			// returns an empty string.
			e.printStackTrace();
		}

		return "";

	} 
	

}
