/*
 * Gson type token that captures the generic type List<String> for deserialization.
 */
package quadaNia.oauth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>> {
}
