// Stand-in for Tencent LiteAV UGC's TXUGCPartsManager: the recorded parts of the stand-in
// TXUGCRecord (each a file and its recorded length). LiteAV is not usable here: see TXUGCRecord.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Long> lengths = new ArrayList<>();

    void addPart(String path, long lengthMs) {
        paths.add(path);
        lengths.add(lengthMs);
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    public int getDuration() {
        long total = 0;
        for (long length : lengths) {
            total += length;
        }
        return (int) total;
    }

    public void deleteLastPart() {
        if (!paths.isEmpty()) {
            new File(paths.remove(paths.size() - 1)).delete();
            lengths.remove(lengths.size() - 1);
        }
    }

    public void deleteAllParts() {
        while (!paths.isEmpty()) {
            deleteLastPart();
        }
    }
}
