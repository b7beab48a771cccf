/*
 * Loads a tab-separated province, city and district resource into a nested Hashtable, and
 * remembers the order in which provinces and cities first appear so pickers can list them in file
 * order. initChinaCitysHashtable must run first. It returns the table and also publishes the order
 * lists into static fields, which findAreaStringArr later reads through the synchronized
 * accessors. The lookups take the table as an argument, so keys that are absent from the last load
 * still come back, sorted after the ordered ones.
 */
package com.aldanor.baby.constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 中国省市数据。数据来自与本类同包的china_city.txt（UTF-8），每行一个城市：
 * 省<TAB>市<TAB>区,区,...（区可为空）。直辖市以其下辖区县作为“市”。
 */
public class ChinaCityUtil {

    /**
     * Resolved relative to this class's package by Class.getResourceAsStream, so the file must sit
     * beside the class among the resources.
     */
    private static final String DATA_FILE = "china_city.txt";

    /** 文件中省的顺序 */
    private static List<String> sProvinceOrder;
    /** 文件中每个省下市的顺序 */
    private static Map<String, List<String>> sCityOrder;

    /**
     * 读取全部省市数据：省 -> (市 -> 区)。读取失败时返回空表。
     */
    public static Hashtable<String, Hashtable<String, String[]>> initChinaCitysHashtable() {
        Hashtable<String, Hashtable<String, String[]>> table = new Hashtable<>();
        // The order lists are built in locals and swapped into the static fields only after
        // reading ends, so concurrent lookups see either the old order or the complete new one.
        List<String> provinceOrder = new ArrayList<>();
        Map<String, List<String>> cityOrder = new HashMap<>();

        InputStream in = ChinaCityUtil.class.getResourceAsStream(DATA_FILE);
        if (in != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // The -1 limit keeps trailing empty fields, so a line ending in a tab after
                    // the city still has three fields and reaches the empty-district branch.
                    String[] fields = line.split("\t", -1);
                    if (fields.length < 2 || fields[0].isEmpty() || fields[1].isEmpty()) {
                        continue;
                    }
                    String province = fields[0];
                    String city = fields[1];
                    // An empty third field gives a zero-length array instead of the one-element
                    // array that splitting it would produce.
                    String[] districts = fields.length > 2 && !fields[2].isEmpty()
                            ? fields[2].split(",") : new String[0];

                    Hashtable<String, String[]> cities = table.get(province);
                    if (cities == null) {
                        cities = new Hashtable<>();
                        table.put(province, cities);
                        provinceOrder.add(province);
                        cityOrder.put(province, new ArrayList<String>());
                    }
                    // A repeated city line keeps the city's first position in the order, but its
                    // districts are overwritten by the later line; repeated province lines merge
                    // into one entry.
                    if (!cities.containsKey(city)) {
                        cityOrder.get(province).add(city);
                    }
                    cities.put(city, districts);
                }
            } catch (IOException e) {
                // On a read error, the lines read so far are still returned and their order
                // published, so the table may be partial rather than empty.
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    } else {
                        // Reached only when the InputStreamReader constructor threw; closing the
                        // reader otherwise also closes this stream.
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Same class lock as the static synchronized accessors below, so the two fields are always
        // read as a pair from one load.
        synchronized (ChinaCityUtil.class) {
            sProvinceOrder = provinceOrder;
            sCityOrder = cityOrder;
        }
        return table;
    }

    /**
     * level为1时返回全部省，按文件顺序；其他level返回空数组。
     */
    public static String[] findAreaStringArr(Hashtable<String, Hashtable<String, String[]>> pTable,
                                             int pLevel) {
        if (pLevel != 1 || pTable == null) {
            return new String[0];
        }
        return _orderedKeys(pTable.keySet(), _provinceOrder());
    }

    /**
     * level为1时返回全部省；level为2时返回pProvince下的市（省不存在时为空数组）。均按文件顺序。
     */
    public static String[] findAreaStringArr(Hashtable<String, Hashtable<String, String[]>> pTable,
                                             int pLevel, String pProvince) {
        if (pLevel == 1) {
            return findAreaStringArr(pTable, pLevel);
        }
        if (pLevel != 2 || pTable == null || pProvince == null) {
            return new String[0];
        }
        Hashtable<String, String[]> cities = pTable.get(pProvince);
        if (cities == null) {
            return new String[0];
        }
        return _orderedKeys(cities.keySet(), _cityOrder(pProvince));
    }

    private static synchronized List<String> _provinceOrder() {
        // Before any load the order is empty, so every key falls into the sorted remainder.
        return sProvinceOrder == null ? Collections.<String>emptyList() : sProvinceOrder;
    }

    private static synchronized List<String> _cityOrder(String pProvince) {
        List<String> order = sCityOrder == null ? null : sCityOrder.get(pProvince);
        return order == null ? Collections.<String>emptyList() : order;
    }

    /**
     * 先按文件顺序排列pKeys中的键，文件中没有的键排序后放在最后。
     */
    private static String[] _orderedKeys(Set<String> pKeys, List<String> pOrder) {
        // Example: keys {B, A, X} with order [A, B, C] give [A, B, X]; C is skipped because the
        // keys lack it, and X is not in the order.
        List<String> result = new ArrayList<>(pKeys.size());
        for (String key : pOrder) {
            if (pKeys.contains(key)) {
                result.add(key);
            }
        }
        List<String> rest = new ArrayList<>();
        for (String key : pKeys) {
            if (!pOrder.contains(key)) {
                rest.add(key);
            }
        }
        // Sorting uses String natural order (UTF-16 code units), not pinyin or stroke order.
        Collections.sort(rest);
        result.addAll(rest);
        return result.toArray(new String[result.size()]);
    }
}
