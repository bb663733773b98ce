package com.elvetor.module.region;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The provinces and their cities for the city picker, read once from the asset regions.txt: one
 * line per province, its name and then its cities, separated by spaces. Both fields stay null
 * until loadRegions has read the file.
 */
public class RegionData {
    private static final String FILE = "regions.txt";
    private static final RegionData INSTANCE = new RegionData();

    /** The province names, in the file's order. */
    public volatile String[] provinces;
    /** Each province's cities, by the province's name. */
    public volatile Map<String, String[]> cities;

    public static RegionData getInstance() {
        return INSTANCE;
    }

    /** Reads the file unless it has been read; it may be called on any thread. */
    public synchronized void loadRegions(Context context) {
        if (provinces != null) {
            return;
        }
        List<String> names = new ArrayList<>();
        Map<String, String[]> byProvince = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length > 1) {
                    names.add(parts[0]);
                    byProvince.put(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + FILE, e);
        }
        cities = byProvince;
        provinces = names.toArray(new String[0]);
    }
}
