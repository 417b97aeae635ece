/*
 * JSON-RPC 2.0 message used for both requests and replies: method and params on the way in, result
 * or error on the way out, matched by id. jsonrpc is fixed to "2.0", and id is stored as a string
 * but exposed as an Integer.
 */
package com.dorrania.skypos.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class Rpc {
  private final String jsonrpc;
  private String method;
  private JsonElement params;
  private String result;
  private RpcError error;
  private String id;

  public Rpc() {
    jsonrpc = "2.0";
  }

  public String getMethod() {
    return this.method;
  }

  public void setMethod(final String method) {
    this.method = method;
  }

  /**
   * Returns null when id is not a decimal integer, including when it was never set; setId(null)
   * stores "null", which also maps back to null here.
   */
  public Integer getId() {
    try {
      return Integer.valueOf(id);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public void setId(final Integer id) {
    this.id = String.valueOf(id);
  }

  /**
   * getAsJsonObject throws when params holds a primitive or an array; getPrimitiveParams covers
   * the primitive case.
   */
  public JsonObject getParams() {
    return this.params.getAsJsonObject();
  }

  public void setParams(final JsonElement params) {
    this.params = params;
  }

  public JsonPrimitive getPrimitiveParams() {
    return this.params.getAsJsonPrimitive();
  }

  public RpcError getError() {
    return this.error;
  }

  public void setError(final RpcError error) {
    this.error = error;
  }

  public String getResult() {
    return this.result;
  }

  public void setResult(final String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    String truncatedResult = result;
    // Results longer than 128 characters are cut to their first 128 plus an ellipsis, which keeps
    // log lines short.
    if (result != null && result.length() > 128) {
      truncatedResult = result.substring(0, 128) + "…";
    }
    return "{"
        + "jsonrpc: "
        + jsonrpc
        + ", method: "
        + method
        + ", params: "
        + params
        + ", result: "
        + truncatedResult
        + ", error: "
        + error
        + ", id: "
        + id
        + "}";
  }
}
