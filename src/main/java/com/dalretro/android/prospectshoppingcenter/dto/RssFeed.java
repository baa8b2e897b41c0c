package com.dalretro.android.prospectshoppingcenter.dto;

/**
 * 
 * DTO that holds one item of an RSS feed (RssFeedXmlParser fills it; the lists and screens read
 * it). Fields stay null (0 for the numbers) until set.
 * 
 */
public class RssFeed implements Comparable<RssFeed> {

	private String title;
	private String link;
	private String description;
	private String publisgDate;
	private String url;
	private String tel;
	private String pic;
	private String unit;
	private String cat;
	private String plot;
	private String type;
	private String date;
	private String guid;
	private String enclosureUrl;
	private String imageUrl;
	private String imageThumbUrl;
	private String imageTitle;
	private int imageHeight;
	private int imageWidth;
	/**
	 * Set by the list adapters and ListActivity to tell the detail screens which list the item
	 * came from.
	 */
	private int listType;

	/**
	 * True when the item's cat holds the category, word for word. The shop categories themselves
	 * contain commas ("Music, DVD and Games"), so cat is searched rather than split.
	 */
	public boolean hasCategory(String category) {
		return cat != null && cat.contains(category);
	}

	/**
	 * Orders by title, ignoring case; items without a title come last.
	 */
	public int compareTo(RssFeed another) {
		if (title == null) {
			return another.title == null ? 0 : 1;
		}
		if (another.title == null) {
			return -1;
		}
		return title.compareToIgnoreCase(another.title);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPublisgDate() {
		return publisgDate;
	}

	public void setPublisgDate(String publisgDate) {
		this.publisgDate = publisgDate;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setPlot(String plot) {
		this.plot = plot;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setEnclosureUrl(String enclosureUrl) {
		this.enclosureUrl = enclosureUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageThumbUrl() {
		return imageThumbUrl;
	}

	public void setImageThumbUrl(String imageThumbUrl) {
		this.imageThumbUrl = imageThumbUrl;
	}

	public String getImageTitle() {
		return imageTitle;
	}

	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getListType() {
		return listType;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}
}
