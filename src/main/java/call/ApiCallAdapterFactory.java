/*
 * Registered on the Retrofit builder, it turns each MobileApi method declared to return ApiCall<X>
 * into an adapter. That adapter asks the converter to parse X and wraps the raw call in an
 * ApiCall.
 */
package call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit return {@link ApiCall} from the MobileApi methods.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit to try its other factories for any other return type.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // MobileApi methods must declare ApiCall with its type argument, since only that argument
        // says what the converter parses.
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ApiCall<>(call);
            }
        };
    }
}
