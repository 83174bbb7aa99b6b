/*
 * Marker interface that ties sign-in clients to the generic Api client contract.
 */
package signin.api.client;

import app.api.result.Api;

public interface SignInClientApi extends Api.ApiClient {}
