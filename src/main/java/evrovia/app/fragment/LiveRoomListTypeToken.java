/*
 * Captures List<LiveRoomModel> as a runtime type for Gson list deserialization.
 */
package evrovia.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import evrovia.app.model.LiveRoomModel;

class LiveRoomListTypeToken extends TypeToken<List<LiveRoomModel>> {
}
