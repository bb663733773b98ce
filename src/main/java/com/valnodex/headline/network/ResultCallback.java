package com.valnodex.headline.network;

import com.google.protobuf.Parser;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;

import java.io.IOException;

/**
 * Sends a call's result to a presenter's handler under what: the answer parsed as its message
 * (or null for a call whose answer is only its code), else the failure, a server code as a
 * ServerException.
 */
public class ResultCallback<T> implements HttpCallback {
  private final CountdownHandler handler;
  private final int what;
  private final Parser<T> parser;

  public ResultCallback(CountdownHandler handler, int what) {
    this(handler, what, null);
  }

  public ResultCallback(CountdownHandler handler, int what, Parser<T> parser) {
    this.handler = handler;
    this.what = what;
    this.parser = parser;
  }

  @Override
  public void onResponse(int code, String msg, byte[] data, String extra) throws IOException {
    if (code != 1) {
      onFailure(new ServerException(code, msg));
      return;
    }
    handler.sendMessage(what, parser != null ? parser.parseFrom(data) : null);
  }

  @Override
  public void onFailure(Exception e) {
    handler.sendMessage(what, e);
  }
}
