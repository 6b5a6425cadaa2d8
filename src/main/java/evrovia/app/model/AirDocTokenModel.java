/*
 * Wraps a single token string, with no other state or behaviour.
 */
package evrovia.app.model;

public class AirDocTokenModel {

    public String token;
}
