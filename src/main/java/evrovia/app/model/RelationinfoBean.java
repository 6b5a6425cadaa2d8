package evrovia.app.model;

/**
 * Counters for a product, used by NewClassListModel and NewsCenterModel. viewsr and viewsx are
 * primitives and read 0 when absent. The rest are boxed and read null.
 */
public class RelationinfoBean {
    /**
     * "id": 72,
     * "pid": 7,
     * "viewsr": 0,
     * "likesr": 0,
     * "salesr": 0,
     * "pivsr": 0,
     * "tagsr": 0,
     * "commentsr": 0,
     * "collectsr": 0,
     * "childsr": 0,
     * "classesr": 0,
     * "vipsr": 0,
     * "viewsx": 0,
     * "likex": 0,
     * "salesx": 0,
     * "pivsx": 0,
     * "commentx": 0,
     * "collectx": 0,
     * "viewur": 1,
     * "viewux": 1,
     * "addtime": "2019-08-16 09:50:01",
     * "updatetime": "2019-08-16 09:50:01"
     */
    public Integer id;
    public Integer pid;
    public int viewsr;
    public Integer likesr;
    public Integer salesr;
    public Integer commentsr;
    public Integer collectsr;
    public Integer childsr;
    public Integer classesr;
    public Integer likex;
    public Integer salesx;
    public Integer commentx;
    public Integer collectx;
    public int viewsx;
    public Integer viewur;
    public Integer viewux;
    public String addtime;
    public String updatetime;
    public Integer tagsr;
    /**
     * Not in the sample. Being primitive, it defaults to false.
     */
    public boolean isvipfree;
}
