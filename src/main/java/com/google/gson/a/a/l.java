/*
 * Adapts a type through serializer a and deserializer b, which work on tree values, and falls back
 * to another adapter for whichever of the two is null. Reading parses the whole value into a tree
 * before calling b. Writing converts the tree that a returns back onto the writer.
 */
package com.google.gson.a.a;

import com.google.gson.p;
import com.google.gson.q;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.t;
import com.google.gson.u;

import java.io.IOException;

public final class l<T> extends t<T> {
    private final a_2 f;
    private t<T> g;
    private final com.google.gson.i<T> b;
    private final com.google.gson.e c;
    private final u e;
    private final com.google.gson.b.a_2<T> d;
    private final q<T> a;

    private final class a_2 implements com.google.gson.h, p {
    }

    public l(q<T> serializer, com.google.gson.i<T> deserializer, com.google.gson.e gson, com.google.gson.b.a_2<T> typeToken, u skipPast) {
        this.f = new a_2();
        this.a = serializer;
        this.b = deserializer;
        this.c = gson;
        this.d = typeToken;
        this.e = skipPast;
    }

    @Override
    public T b(JsonReader in) throws IOException {
        if (this.b == null) {
            return b().b(in);
        }
        com.google.gson.j value = com.google.gson.a.j.a(in);
        if (value.j()) {
            return null;
        }
        return this.b.a(value, this.d.b(), this.f);
    }

    @Override
    public void a(JsonWriter out, T value) throws IOException {
        if (this.a == null) {
            b().a(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            com.google.gson.a.j.a(this.a.a(value, this.d.b(), this.f), out);
        }
    }

    // lazily looks up the adapter that comes after this one
    private t<T> b() {
        t<T> delegate = this.g;
        if (delegate != null) {
            return delegate;
        }
        // Passes e so the lookup through c skips past it; the result is cached in g, so c.a runs
        // again only while it has returned null.
        delegate = this.c.a(this.e, this.d);
        this.g = delegate;
        return delegate;
    }
}
