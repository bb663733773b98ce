package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.wire.Message;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Part of the server stand-in: builds a Wire message from the JSON of the data file, field by
 * field, by the names and types that the message's own @WireField annotations give.
 */
public final class Json {

    private Json() {
    }

    @SuppressWarnings("unchecked")
    public static <M extends Message<M, ?>> M toMessage(JsonElement json, Class<M> type) {
        try {
            Object builder = Class.forName(type.getName() + "$Builder").newInstance();
            JsonObject object = json.getAsJsonObject();
            for (Field field : type.getFields()) {
                WireField wire = field.getAnnotation(WireField.class);
                if (wire == null || !object.has(field.getName()) || object.get(field.getName()).isJsonNull()) {
                    continue;
                }
                JsonElement value = object.get(field.getName());
                Object converted;
                if (wire.label() == WireField.Label.REPEATED) {
                    List<Object> list = new ArrayList<>();
                    for (JsonElement element : value.getAsJsonArray()) {
                        list.add(convert(element, wire.adapter()));
                    }
                    converted = list;
                } else {
                    converted = convert(value, wire.adapter());
                }
                builder.getClass().getField(field.getName()).set(builder, converted);
            }
            return (M) builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot build " + type.getSimpleName(), e);
        }
    }

    public static <M extends Message<M, ?>> List<M> toList(JsonArray array, Class<M> type) {
        List<M> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(toMessage(element, type));
            }
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(JsonElement value, String adapter) throws ReflectiveOperationException {
        switch (adapter) {
            case "com.squareup.wire.ProtoAdapter#INT32":
            case "com.squareup.wire.ProtoAdapter#SINT32":
            case "com.squareup.wire.ProtoAdapter#UINT32":
                return value.getAsInt();
            case "com.squareup.wire.ProtoAdapter#INT64":
            case "com.squareup.wire.ProtoAdapter#SINT64":
            case "com.squareup.wire.ProtoAdapter#UINT64":
                return value.getAsLong();
            case "com.squareup.wire.ProtoAdapter#FLOAT":
                return value.getAsFloat();
            case "com.squareup.wire.ProtoAdapter#DOUBLE":
                return value.getAsDouble();
            case "com.squareup.wire.ProtoAdapter#BOOL":
                return value.getAsBoolean();
            case "com.squareup.wire.ProtoAdapter#STRING":
                return value.getAsString();
            case "com.squareup.wire.ProtoAdapter#BYTES":
                return ByteString.encodeUtf8(value.getAsString());
            default:
                Class<?> type = Class.forName(adapter.substring(0, adapter.indexOf('#')));
                if (WireEnum.class.isAssignableFrom(type)) {
                    return Enum.valueOf((Class<Enum>) type, value.getAsString());
                }
                return toMessage(value, (Class<Message>) type);
        }
    }
}
