/*
 * Retrofit converter factory built around one Gson instance. String, char and Character response
 * types get the raw body text, and boolean types get Boolean.valueOf of the text. Every other
 * response type is read by Gson's type adapter for that type. Request bodies are written as UTF-8
 * JSON with an application/json media type.
 */
package app.net.rx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

  /**
   * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8.
   */
  public static JsonConverterFactory createDefault() {
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from JSON
   * (when no charset is specified by a header) will use UTF-8.
   */
  public static JsonConverterFactory create(Gson gson) {
    return new JsonConverterFactory(gson);
  }

  public final Gson gson;

  public JsonConverterFactory(Gson gson) {
    // Fails at construction, so a null Gson never reaches the converters.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // String and char types get the raw body text from StringResponseConverter, with no
    // JSON parsing; numeric types are parsed by Gson.
    if (type == String.class
        || type == char.class
        || type == Character.class) {
      return StringResponseConverter.INSTANCE;
    } else if (type == boolean.class
        || type == Boolean.class) {
      return BooleanResponseConverter.INSTANCE;
    } else {
      // Gson caches adapters per type, so repeated lookups for the same type are cheap.
      TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
      return new GsonResponseBodyConverter<>(gson, adapter);
    }
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  /**
   * An inner class, so each instance also holds a reference to the factory that created it.
   */
  public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // charStream decodes using the charset in the response's Content-Type, or UTF-8 when none is
      // given.
      JsonReader jsonReader = gson.newJsonReader(value.charStream());
      try {
        return adapter.read(jsonReader);
      } finally {
        // The finally block closes the body even when parsing throws.
        value.close();
      }
    }
  }

  public static final class StringResponseConverter implements Converter<ResponseBody, String> {

    public static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
      // string() reads the whole body into memory and closes it.
      return value.string();
    }
  }

  public static final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {

    public static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
      // Boolean.valueOf is true only for "true" in any letter case; "1", " true" or "true\n" give
      // false.
      return Boolean.valueOf(value.string());
    }
  }

  public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Created per converter instance; every request body is labelled as UTF-8 JSON.
     */
    public final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      // Closing flushes the writer, so the JSON bytes reach the buffer before it is read; without
      // this the body could be empty or cut short.
      jsonWriter.close();
      // readByteString drains the buffer into an immutable byte string for the request body.
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }
}
