/*
 * Loads the whole address tree in one call by streaming the UTF-8 asset through Gson into an
 * AddressModel.
 */
package evrovia.app.utils;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import evrovia.app.model.AddressModel;

/**
 * Reads the province / city / district tree for the address pickers from assets/address.json.
 */
public class AddressParser {

    public static AddressModel parseAddressData(Activity activity) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open("address.json"), "UTF-8")) {
            return new Gson().fromJson(reader, AddressModel.class);
        } catch (IOException e) {
            // A read failure becomes an unchecked exception rather than a null return, and
            // try-with-resources closes the reader in both cases.
            throw new IllegalStateException("assets/address.json cannot be read", e);
        }
    }
}
