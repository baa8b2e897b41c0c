<?xml version="1.0"?>
<rss version="2.0">
<channel>
<title>Offers</title>
<item>
<title>Half price winter coats</title>
<description>Half price on all winter coats at Northgate Fashion until Sunday 20 December.</description>
<link>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer1.png</link>
<pubDate>Mon, 14 Dec 2026 09:00:00 +0000</pubDate>
<pic>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer1.png</pic>
</item>
<item>
<title>Free coffee with any cake</title>
<description>Buy any cake at the Corner Cafe and get a regular coffee free, weekdays before noon.</description>
<link>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer2.png</link>
<pubDate>Thu, 10 Dec 2026 10:30:00 +0000</pubDate>
<pic>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer2.png</pic>
</item>
<item>
<title>3 for 2 on all books</title>
<description>Mix and match any three paperbacks at Page Turner Books and pay for two.</description>
<link>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer3.png</link>
<pubDate>Tue, 08 Dec 2026 12:00:00 +0000</pubDate>
<pic>http://client.dalretro.co.uk/PROSPECTSHOPPINGCENTRE/APPDATA/OFFERS/images/offer3.png</pic>
</item>
</channel>
</rss>
