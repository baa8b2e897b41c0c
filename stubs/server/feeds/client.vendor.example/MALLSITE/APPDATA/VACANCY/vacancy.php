<?xml version="1.0"?>
<rss version="2.0">
<channel>
<title>Job Vacancies</title>
<item>
<title>Sales Assistant - Northgate Fashion</title>
<description>Part-time sales assistant, 16 hours a week including Saturdays. Apply in store with your CV.</description>
<link>http://www.mallsite.example/jobs/sales-assistant</link>
<pubDate>Fri, 11 Dec 2026 09:00:00 +0000</pubDate>
</item>
<item>
<title>Barista - Corner Cafe</title>
<description>Full-time barista, experience preferred but training given. Apply to the cafe manager.</description>
<link>http://www.mallsite.example/jobs/barista</link>
<pubDate>Wed, 02 Dec 2026 09:00:00 +0000</pubDate>
</item>
</channel>
</rss>
