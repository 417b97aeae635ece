/*
 * JSON-RPC error object built through its factories; -32600 and -32601 are the standard Invalid
 * Request and Method not found codes, and -32001 lies in the range the standard reserves for
 * server-defined errors.
 */
package com.dorrania.skypos.data;

public class RpcError {

  Integer code;
  String message;

  private RpcError() {}

  private RpcError(Integer code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public static RpcError runtimeError() {
    return new RpcError(-32001, "Runtime error");
  }

  public static RpcError notFoundError() {
    return new RpcError(-32601, "Method not found");
  }

  public static RpcError invalidRequest() {
    return new RpcError(-32600, "Invalid Request");
  }
}
