/*
 * Gson adapter that reads through the adapter for the declared type but, when writing, may switch
 * to the adapter for the value's actual class. read always delegates. write uses the runtime
 * adapter unless that adapter is reflective while the declared one is not.
 */
package app.typeadapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

final class RuntimeTypeAdapter extends TypeAdapter {
   private final Gson gson;
   private final TypeAdapter delegate;
   private final Type declaredType;

   RuntimeTypeAdapter(Gson gson, TypeAdapter delegate, Type declaredType) {
      this.gson = gson;
      this.delegate = delegate;
      this.declaredType = declaredType;
   }

   /**
    * Any Class declared type, Object included, is replaced by value.getClass(). For example, a
    * field declared as a base class that holds a subclass instance moves to the subclass. A null
    * value keeps the declared type, so write stays on delegate.
    */
   private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
      if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
         type = value.getClass();
      }

      return type;
   }

   @Override
   public Object read(JsonReader in) throws IOException {
      return this.delegate.read(in);
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      TypeAdapter chosen = this.delegate;
      Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.declaredType, value);
      // Reference comparison is enough: a value whose class is the declared class yields the same
      // Class object, so no second adapter lookup happens.
      if (runtimeType != this.declaredType) {
         TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(runtimeType));
         // Prefer the declared adapter over a reflective one for the runtime type
         if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
               || this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
            chosen = runtimeTypeAdapter;
         }
      }

      chosen.write(out, value);
   }
}
