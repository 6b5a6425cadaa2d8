/*
 * Holds a video id, its URL and a task time for one learning item.
 */
package evrovia.app.model;

public class GetLearningInfoModel {



    public int curriculumvideoid;
    public String videourl;
    public int tasktime;
}
