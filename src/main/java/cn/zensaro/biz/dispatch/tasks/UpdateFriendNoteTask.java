/*
 * Builds an updateFriendNote request from a friendUid, a note name, a note text and an extras
 * string. The callback gets the server's code and text.
 */
package cn.zensaro.biz.dispatch.tasks;

import com.google.gson.JsonObject;

/**
 * Sets the note name and text of a friend.
 */
public final class UpdateFriendNoteTask extends MessageHandler {

    private final long friendUid;
    private final String noteName;
    private final String noteText;
    private final String extras;

    public UpdateFriendNoteTask(long friendUid, String noteName, String noteText, String extras, long rid, long uid) {
        super(rid, uid);
        this.friendUid = friendUid;
        this.noteName = noteName;
        this.noteText = noteText;
        this.extras = extras;
    }

    @Override
    protected String getOp() {
        return "updateFriendNote";
    }

    @Override
    protected void writeRequest(JsonObject request) {
        request.addProperty("friendUid", friendUid);
        // Each string is written as given; a null one becomes a JSON null rather than a missing
        // key.
        request.addProperty("noteName", noteName);
        request.addProperty("noteText", noteText);
        request.addProperty("extras", extras);
    }
}
