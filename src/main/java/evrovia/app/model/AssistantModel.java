/*
 * One assistant record holding a name, a status, and a face image given both as a file id and as a
 * URL.
 */
package evrovia.app.model;

public class AssistantModel {

    public int id;
    public String uname;
    public int facefileid;
    public int status;
    public String facefileurl;
}
