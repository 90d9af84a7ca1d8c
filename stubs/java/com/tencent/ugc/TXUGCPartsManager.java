// Stand-in for the UGC video SDK's list of recorded parts (a stand-in: it keeps the files TXUGCRecord wrote).
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    final List<String> parts = new ArrayList<>();

    public void deleteAllParts() {
        for (String path : parts) {
            new File(path).delete();
        }
        parts.clear();
    }
}
