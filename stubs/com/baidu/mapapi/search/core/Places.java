// Data file of the Baidu Map search stand-ins (PoiSearch, SuggestionSearch): the places they search,
// one a row: uid | name | address (from the district on; the app puts province and city before it) | province | city |
// district | tags | latitude | longitude (BD09LL).
// A place matches a keyword when its name, address or tags hold it.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static final String[] ROWS = {
            "gz001|广州塔|海珠区阅江西路222号|广东省|广州市|海珠区|旅游景点;地标|23.11275|113.33098",
            "gz002|广州国际金融中心|天河区珠江西路5号|广东省|广州市|天河区|写字楼;办公|23.12531|113.32917",
            "gz003|中信广场|天河区天河北路233号|广东省|广州市|天河区|写字楼;办公|23.14866|113.33004",
            "gz004|太古汇|天河区天河路383号|广东省|广州市|天河区|购物中心;写字楼;办公|23.14006|113.33944",
            "gz005|天河城|天河区天河路208号|广东省|广州市|天河区|购物中心|23.13857|113.32964",
            "gz006|广州市人民政府|越秀区府前路1号|广东省|广州市|越秀区|政府机构;办公|23.13227|113.27133",
            "gz007|北京路步行街|越秀区北京路|广东省|广州市|越秀区|商业街|23.12901|113.27465",
            "gz008|广州火车站|越秀区环市西路159号|广东省|广州市|越秀区|火车站|23.15534|113.26395",
            "gz009|广州南站|番禺区石壁街道南站北路|广东省|广州市|番禺区|火车站|22.99442|113.27572",
            "gz010|广州白云国际机场|白云区机场路|广东省|广州市|白云区|机场|23.39896|113.31463",
            "gz011|广州科学城创新大厦|黄埔区科学大道182号|广东省|广州市|黄埔区|写字楼;办公;企业|23.17253|113.45085",
            "gz012|广州开发区电子工厂|黄埔区开创大道2号|广东省|广州市|黄埔区|工厂;企业;公司|23.16721|113.46392",
            "gz013|琶洲互联网创新集聚区|海珠区阅江中路|广东省|广州市|海珠区|公司;企业;办公|23.10553|113.37718",
            "sz001|深圳湾科技生态园|南山区高新南十道|广东省|深圳市|南山区|写字楼;公司;企业|22.53012|113.95380",
            "sz002|深圳北站|龙华区致远中路|广东省|深圳市|龙华区|火车站|22.61681|114.03578",
            "bj001|天安门|东城区长安街|北京市|北京市|东城区|旅游景点;地标|39.91507|116.40384",
            "bj002|中关村软件园|海淀区东北旺西路8号|北京市|北京市|海淀区|写字楼;公司;企业|40.04964|116.30341",
            "sh001|陆家嘴环路金融中心|浦东新区世纪大道100号|上海市|上海市|浦东新区|写字楼;办公;公司|31.24094|121.51382",
    };

    private static List<PoiInfo> all;

    private Places() {
    }

    public static synchronized List<PoiInfo> all() {
        if (all == null) {
            List<PoiInfo> places = new ArrayList<>();
            for (String row : ROWS) {
                String[] f = row.split("\\|");
                places.add(new PoiInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6],
                        new LatLng(Double.parseDouble(f[7]), Double.parseDouble(f[8]))));
            }
            all = Collections.unmodifiableList(places);
        }
        return all;
    }

    /** Whether the place holds any of the keywords ('$' separates several; none matches all). */
    public static boolean matches(PoiInfo place, String keywords) {
        if (keywords == null || keywords.replace("$", "").trim().isEmpty()) {
            return true;
        }
        for (String keyword : keywords.split("\\$")) {
            String term = keyword.trim();
            if (!term.isEmpty() && (place.getName().contains(term) || place.getAddress().contains(term)
                    || place.getTag().contains(term))) {
                return true;
            }
        }
        return false;
    }
}
