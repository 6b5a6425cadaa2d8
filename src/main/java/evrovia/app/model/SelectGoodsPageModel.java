/*
 * Goods row with five lists that are created empty, so they start non-null, plus two flags that
 * default to false. Nothing here keeps the lists the same length, so code that reads them by a
 * shared index must check that.
 */
package evrovia.app.model;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsPageModel {
    public Integer id;

    public String title;


    public String coverimgfileurl;

    public double saleprice;

    public List<String> specificationList = new ArrayList<>();

    public List<Double> specificationMoneyList = new ArrayList<>();

    public List<Integer> gskuidList = new ArrayList<>();

    public List<Integer> pidList = new ArrayList<>();

    public List<Integer> numberList = new ArrayList<>();

    public boolean isClickable = false;

    public boolean isChecked = false;

}
