/*
 * Selectable option: a name with an isSelector flag that defaults to false.
 */
package evrovia.app.model;

public class SelectorOilNumberModel {
    public boolean isSelector;
    public String name;
}
