package com.codetroopers.festrooperAndroid.db.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the data JSON, bundled in res/raw and downloaded from the backend: the data set, its
 * counts, the image URLs it uses (relative to the API URL) and its version number.
 */
public class VersionData {

    public int version;

    public List<String> imgUrls = new ArrayList<>();

    public DataCounts dataCounts;

    public Data data;
}
