<?xml version="1.0"?>
<rss version="2.0">
<channel>
<title>Shops</title>
<item>
<title>Northgate Fashion</title>
<description>Women's &amp; men's fashion, bags and accessories.</description>
<url>http://www.northgate-fashion.example</url>
<tel>01632 960101</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/northgate.png</pic>
<unit>12</unit>
<cat>Fashion Accessories</cat>
</item>
<item>
<title>Bella Boutique</title>
<description>Scarves, hats, handbags and costume jewellery.</description>
<url>http://www.bella-boutique.example</url>
<tel>01632 960102</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/bella.png</pic>
<unit>32a</unit>
<cat>Fashion Accessories</cat>
</item>
<item>
<title>Page Turner Books</title>
<description>New books, stationery and greetings cards.</description>
<url>http://www.page-turner.example</url>
<tel>01632 960103</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/pageturner.png</pic>
<unit>7</unit>
<cat>Books and Stationery</cat>
</item>
<item>
<title>Corner Cafe</title>
<description>Coffee, cakes and light lunches.</description>
<url>No Website</url>
<tel></tel>
<pic>http://data.example/APPDATA/SHOPS/logos/cornercafe.png</pic>
<unit>1</unit>
<cat>Food Outlets</cat>
</item>
<item>
<title>Station Bakery</title>
<description>Fresh bread, sandwiches and pastries baked on site.</description>
<url>http://www.station-bakery.example</url>
<tel>01632 960105</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/stationbakery.png</pic>
<unit>20</unit>
<cat>Food Outlets</cat>
</item>
<item>
<title>Glow Pharmacy</title>
<description>Pharmacy, toiletries and cosmetics.</description>
<url>http://www.glow-pharmacy.example</url>
<tel>01632 960106</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/glow.png</pic>
<unit>3</unit>
<cat>Health and Beauty</cat>
</item>
<item>
<title>Sound and Vision</title>
<description>Music, films and video games.</description>
<url>http://www.soundandvision.example</url>
<tel>01632 960107</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/soundvision.png</pic>
<unit>15</unit>
<cat>Music, DVD and Games</cat>
</item>
<item>
<title>Town Bank</title>
<description>Current accounts, savings and a cash machine.</description>
<url>http://www.townbank.example</url>
<tel>01632 960108</tel>
<pic>http://data.example/APPDATA/SHOPS/logos/townbank.png</pic>
<unit>28</unit>
<cat>Banks</cat>
</item>
</channel>
</rss>
