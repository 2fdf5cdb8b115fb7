package app.typeadapter;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import json.JsonContext;
import json.ValueAdapter;
import jsonio.JsonInput;
import jsonio.JsonOutput;

final class RuntimeTypeAdapter extends ValueAdapter {
   private final JsonContext gson;
   private final ValueAdapter delegate;
   private final Type declaredType;

   RuntimeTypeAdapter(JsonContext gson, ValueAdapter delegate, Type declaredType) {
      this.gson = gson;
      this.delegate = delegate;
      this.declaredType = declaredType;
   }

   private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
      // Any raw Class qualifies, Object and type variables included, so only parameterized
      // declared types keep the declared adapter. A null value always keeps the declared type.
      if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
         type = value.getClass();
      }

      return type;
   }

   @Override
   public Object read(JsonInput in) {
      return this.delegate.read(in);
   }

   @Override
   public void write(JsonOutput out, Object value) {
      ValueAdapter chosen = this.delegate;
      Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.declaredType, value);
      // This is a reference check. When the value's class is the declared class itself, the
      // delegate is used and no adapter lookup happens.
      if (runtimeType != this.declaredType) {
         ValueAdapter runtimeTypeAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(runtimeType));
         // Prefer the declared adapter over a reflective one for the runtime type
         if (!(runtimeTypeAdapter instanceof ReflectiveAdapterFactory.ReflectiveTypeAdapter)
               || this.delegate instanceof ReflectiveAdapterFactory.ReflectiveTypeAdapter) {
            chosen = runtimeTypeAdapter;
         }
      }

      chosen.write(out, value);
   }
}
