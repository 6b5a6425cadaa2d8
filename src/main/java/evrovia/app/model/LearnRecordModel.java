/*
 * Holds two lists of the same LearnRecord type, curriculumview and recentview, each entry with
 * ids, title, image and duration plus a checked flag.
 */
package evrovia.app.model;

import java.util.List;

public class LearnRecordModel {



    public List<LearnRecord> curriculumview;
    public List<LearnRecord> recentview;

    public static class LearnRecord {
        public boolean isChecked = false;
        public String subtitle;
        public long videoid;
        public String image;
        public String duration;
        public long id;
        public String title;
        public long curid;
    }
}
