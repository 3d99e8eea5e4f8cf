package app.core.base.common.net.rx.factory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavan.android.common.data.remote.http.HttpException;

import app.net.rx.JsonConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps the server's answer {"status": code, "msg": text, "data": value}. Status 200 hands data
 * to JsonConverterFactory's converter for the declared type; any other status fails the call with
 * HttpException(status, msg, body, false). data must not be null: an Observable cannot emit null.
 */
public class ResponseConverterFactory extends Converter.Factory {

  public static final int SUCCESS = 200;

  public static ResponseConverterFactory createDefault() {
    return create(new Gson());
  }

  public static ResponseConverterFactory create(Gson gson) {
    return new ResponseConverterFactory(gson);
  }

  public final JsonConverterFactory dataFactory;

  public ResponseConverterFactory(Gson gson) {
    this.dataFactory = JsonConverterFactory.create(gson);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    return new ResponseConverter<>(dataFactory.responseBodyConverter(type, annotations, retrofit));
  }

  public static final class ResponseConverter<T> implements Converter<ResponseBody, T> {

    public final Converter<ResponseBody, T> dataConverter;

    public ResponseConverter(Converter<ResponseBody, T> dataConverter) {
      this.dataConverter = dataConverter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      String body = value.string();
      JsonObject answer = new JsonParser().parse(body).getAsJsonObject();
      int status = answer.get("status").getAsInt();
      if (status != SUCCESS) {
        JsonElement msg = answer.get("msg");
        throw new HttpException(status, msg == null || msg.isJsonNull() ? null : msg.getAsString(),
            body, false);
      }
      JsonElement data = answer.get("data");
      // String, char and boolean types read the text of a primitive data; every other type (numbers
      // included), and any data that is an object or array, gets the data's JSON.
      boolean plain = dataConverter instanceof JsonConverterFactory.StringResponseConverter
          || dataConverter instanceof JsonConverterFactory.BooleanResponseConverter;
      String text = plain && data.isJsonPrimitive() ? data.getAsString() : data.toString();
      return dataConverter.convert(ResponseBody.create(value.contentType(), text));
    }
  }
}
