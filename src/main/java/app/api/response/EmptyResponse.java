/*
 * Response with only the code and msg envelope, for calls that need no payload.
 */
package app.api.response;

public class EmptyResponse extends BaseResponse {

}
