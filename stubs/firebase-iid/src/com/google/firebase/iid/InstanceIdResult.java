// Stand-in for Firebase's InstanceIdResult: the token service is Google's server; this carries the stand-in FirebaseInstanceId's device-made token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
