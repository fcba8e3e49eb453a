/*
 * Holds one recorded analytics event: a code, a name, two millisecond timestamps, an optional id
 * and a Gson JSON payload. Java serialization writes the five listed fields, then the payload as
 * one extra object, and readObject reads them back in that same order, so the two methods must
 * change together.
 */
package analytics.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.token.TokenCache;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OptionalDataException;
import java.io.Serializable;

public class BehaviorData implements Serializable {
    private static final long serialVersionUID = 1L;
    /** data is not Serializable: writeObject stores it as its JSON text. */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("id", Integer.class),
            new ObjectStreamField("timeId", long.class),
            new ObjectStreamField("eventTime", long.class),
            new ObjectStreamField("eventName", String.class),
            new ObjectStreamField("eventCode", String.class)};

    public Integer id;
    public JsonObject data;
    public long timeId;
    public long eventTime;
    public String eventName;
    public String eventCode;

    public BehaviorData() {
    }

    /**
     * Order matters: default fields first, then exactly one object that is either the payload's
     * JSON string or null, which is the sequence readObject consumes.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(data == null ? null : data.toString());
    }

    /**
     * Parses the trailing string back with Gson, so a stored null gives a null payload;
     * OptionalDataException, raised when no object follows the default fields, also leaves data
     * null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            data = new Gson().fromJson((String) in.readObject(), JsonObject.class);
        } catch (OptionalDataException e) {
            data = null;
        }
    }

    @Override
    public String toString() {
        return "BehaviorData{" +
                "id=" + id +
                ", timeId=" + timeId +
                ", eventTime=" + eventTime +
                ", eventName='" + eventName + '\'' +
                ", eventCode='" + eventCode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Parameter order here is code then name, the reverse of the JsonObject constructor; timeId
     * comes from TokenCache, eventTime is the current time in milliseconds, and malformed JSON
     * makes Gson throw.
     */
    public BehaviorData(String eventCode, String eventName, String data) {
        this.data = new Gson().fromJson(data, JsonObject.class);
        this.timeId = TokenCache.getTokenTime();
        this.eventTime = System.currentTimeMillis();
        this.eventName = eventName;
        this.eventCode = eventCode;
    }

    public BehaviorData(String eventName, String eventCode, JsonObject data) {
        this.data = data;
        this.timeId = TokenCache.getTokenTime();
        this.eventTime = System.currentTimeMillis();
        this.eventName = eventName;
        this.eventCode = eventCode;
    }

    public BehaviorData(Integer id, String data, long timeId, long eventTime, String eventName, String eventCode) {
        this.id = id;
        this.data = new Gson().fromJson(data, JsonObject.class);
        this.timeId = timeId;
        this.eventTime = eventTime;
        this.eventName = eventName;
        this.eventCode = eventCode;
    }
}
