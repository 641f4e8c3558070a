// Stand-in for com.facebook.GraphResponse (Facebook Graph API): the answer to a request.
package com.facebook;

public class GraphResponse {

    @Override
    public String toString() {
        return "{GraphResponse: no Facebook service}";
    }
}
