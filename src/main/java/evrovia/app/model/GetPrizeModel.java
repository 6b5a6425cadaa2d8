/*
 * Holds a prize draw result: counts, prize name, type, id, status and draw time.
 */
package evrovia.app.model;

public class GetPrizeModel {



    public String counts;
    public String prizeSum;
    public int prize_type;
    public int status;
    public String userid;
    public String prize_name;
    public String raffle_time;
    public int prize_id;
}
