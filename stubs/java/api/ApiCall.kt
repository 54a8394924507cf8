// Retrofit's Call, Callback, Response and Converter under the names the code gives them.
package api

typealias ApiCall = retrofit2.Call<Any?>

typealias ApiCallback = retrofit2.Callback<Any?>

typealias ApiResponse = retrofit2.Response<Any?>

typealias BodyConverter = retrofit2.Converter<Any?, Any?>
