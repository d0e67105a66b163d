/*
 * Builds an adapter that maps an object to and from a JSON object by reflection. For a class, it
 * walks the class and each superclass up to Object and binds every field that passes the checks on
 * c under each of its JSON names. The resulting ordered name-to-field map goes to a_2, together
 * with a constructor from a. a_2 reads by looking each member name up in that map and writes by
 * visiting the map in order, and each bound field fixes its adapter once, when it is bound.
 */
package com.google.gson.a.a;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.r;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.t;
import com.google.gson.u;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i implements u {
    private final com.google.gson.a.c a;
    private final com.google.gson.d b_3;
    private final d d;
    private final com.google.gson.a.d c;

    public i(com.google.gson.a.c constructorFactory, com.google.gson.d namingStrategy, com.google.gson.a.d excluder, d jsonAdapterFactory) {
        this.a = constructorFactory;
        this.b_3 = namingStrategy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field field, boolean serialize) {
        return a(field, serialize, this.c);
    }

    /**
     * A field is used in a direction only when both checks on excluder return false, first for the
     * field's declared type and then for the field itself; serialize selects whether the write
     * side or the read side is asked.
     */
    static boolean a(Field field, boolean serialize, com.google.gson.a.d excluder) {
        return !excluder.a(field.getType(), serialize) && !excluder.a(field, serialize);
    }

    /**
     * Lists the JSON names for a field, primary name first. Without SerializedName it is the
     * single name from b_3.translateName. With it, the annotation's a() value comes first and its
     * b() values follow, so a()="id" and b()={"ID","key"} give [id, ID, key].
     */
    private List<String> a(Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        List<String> result;
        if (annotation == null) {
            result = Collections.singletonList(this.b_3.translateName(field));
        } else {
            String serializedName = annotation.a();
            String[] alternates = annotation.b();
            if (alternates.length == 0) {
                result = Collections.singletonList(serializedName);
            } else {
                List<String> names = new ArrayList<>(alternates.length + 1);
                names.add(serializedName);
                Collections.addAll(names, alternates);
                result = names;
            }
        }
        return result;
    }

    @Override
    public <T> t<T> a(com.google.gson.e context, com.google.gson.b.a_2<T> type) {
        t<T> result = null;
        Class<? super T> raw = type.a();
        // True for every class and interface but false for primitive classes such as int.class, so
        // those get null.
        if (Object.class.isAssignableFrom(raw)) {
            result = new a_2<>(this.a.a(type), a(context, type, raw));
        }
        return result;
    }

    /**
     * The adapter is chosen once here: a non-null result from d for a JsonAdapter annotation wins,
     * and otherwise the context's adapter for fieldType is used. Reading always goes through this
     * chosen adapter.
     */
    private b a(final com.google.gson.e context, final Field field, final String name, final com.google.gson.b.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.a.i.a((Type) fieldType.a());
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        t mapped = null;
        if (annotation != null) {
            mapped = this.d.a(this.a, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) {
            mapped = context.a(fieldType);
        }
        final t mappedAdapter = mapped;
        return new b(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                // With the annotation adapter the value is written directly; otherwise a new m,
                // built from context, that adapter and fieldType.b(), does the write on each call.
                Object fieldValue = field.get(value);
                (jsonAdapterPresent ? mappedAdapter : new m(context, mappedAdapter, fieldType.b())).a(writer, fieldValue);
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = mappedAdapter.b(reader);
                // A null read is not stored when isPrimitive is set, since Field.set with null on
                // a primitive field throws; the field keeps the value the constructor gave it.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean a(Object value) throws IOException, IllegalAccessException {
                // a field that refers to its own owner is not written, to avoid endless recursion
                return i && field.get(value) != value;
            }
        };
    }

    /**
     * Interfaces yield an empty map. Otherwise raw's declared fields come first, then each
     * superclass's up to Object, and LinkedHashMap keeps that order for writing.
     */
    private Map<String, b> a(com.google.gson.e context, com.google.gson.b.a_2<?> type, Class<?> raw) {
        Map<String, b> result = new LinkedHashMap<>();
        if (raw.isInterface()) {
            return result;
        }
        Type declaredType = type.b();
        com.google.gson.b.a_2<?> currentType = type;
        Class<?> currentRaw = raw;
        while (currentRaw != Object.class) {
            for (Field field : currentRaw.getDeclaredFields()) {
                boolean serialize = a(field, true);
                boolean deserialize = a(field, false);
                if (serialize || deserialize) {
                    // Lets field.get and field.set reach non-public fields, which is why a_2 turns
                    // IllegalAccessException into an AssertionError.
                    field.setAccessible(true);
                    Type fieldType = com.google.gson.a.b.a(currentType.b(), currentRaw, field.getGenericType());
                    List<String> fieldNames = a(field);
                    b previous = null;
                    int i = 0;
                    while (i < fieldNames.size()) {
                        String name = fieldNames.get(i);
                        // only the primary name is used for serialization
                        if (i != 0) {
                            serialize = false;
                        }
                        // put returns any field already bound under this name. previous keeps the
                        // first such clash over all of this field's names, and any clash throws
                        // below.
                        b boundField = result.put(name, a(context, field, name, com.google.gson.b.a_2.a(fieldType), serialize, deserialize));
                        if (previous != null) {
                            boundField = previous;
                        }
                        i++;
                        previous = boundField;
                    }
                    if (previous != null) {
                        throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.h);
                    }
                }
            }
            currentType = com.google.gson.b.a_2.a(com.google.gson.a.b.a(currentType.b(), currentRaw, currentRaw.getGenericSuperclass()));
            currentRaw = currentType.a();
        }
        return result;
    }

    /**
     * h is the JSON name, i allows writing and j allows reading; a(Object) then decides for each
     * object whether the field is written.
     */
    abstract static class b {
        final boolean j;
        final String h;
        final boolean i;

        abstract boolean a(Object obj) throws IOException, IllegalAccessException;

        abstract void a(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        protected b(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }

        abstract void a(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;
    }

    public static final class a_2<T> extends t<T> {
        private final Map<String, b> b;
        private final com.google.gson.a.h<T> a;

        a_2(com.google.gson.a.h<T> constructor, Map<String, b> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        /**
         * A JSON null is consumed and null returned. Otherwise the instance is made before any
         * member is read, and members with unknown names or with j false have their values skipped
         * so the reader stays in step.
         */
        @Override
        public T b(JsonReader in) throws IOException {
            T instance = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                instance = this.a.a();
                try {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name = in.nextName();
                        b field = this.b.get(name);
                        if (field == null || !field.j) {
                            in.skipValue();
                        } else {
                            field.a(in, instance);
                        }
                    }
                } catch (IllegalStateException e) {
                    throw new r(e);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                in.endObject();
            }
            return instance;
        }

        @Override
        public void a(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                // Fields go out in map order, each only when a(value) allows it, which leaves out
                // alternate names and any field holding the object itself.
                for (b boundField : this.b.values()) {
                    if (boundField.a(value)) {
                        out.name(boundField.h);
                        boundField.a(out, value);
                    }
                }
                out.endObject();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}
