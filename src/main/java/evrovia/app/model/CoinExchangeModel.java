/*
 * Pairs a type with two display texts, normal_coin_text and zx_coin_text, all set by the only
 * constructor.
 */
package evrovia.app.model;

public class CoinExchangeModel {
    public int type;
    public String normal_coin_text;
    public String zx_coin_text;

    public CoinExchangeModel(int type, String normal_coin_text, String zx_coin_text) {
        this.type = type;
        this.normal_coin_text = normal_coin_text;
        this.zx_coin_text = zx_coin_text;
    }
}
