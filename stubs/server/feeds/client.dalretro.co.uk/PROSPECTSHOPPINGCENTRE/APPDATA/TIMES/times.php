<?xml version="1.0"?>
<rss version="2.0">
<channel>
<title>Prospect Shopping Centre opening times</title>
<item><title>Monday</title><description>9:00am</description><link>5:30pm</link></item>
<item><title>Tuesday</title><description>9:00am</description><link>5:30pm</link></item>
<item><title>Wednesday</title><description>9:00am</description><link>5:30pm</link></item>
<item><title>Thursday</title><description>9:00am</description><link>8:00pm</link></item>
<item><title>Friday</title><description>9:00am</description><link>5:30pm</link></item>
<item><title>Saturday</title><description>9:00am</description><link>6:00pm</link></item>
<item><title>Sunday</title><description>10:30am</description><link>4:30pm</link></item>
</channel>
</rss>
