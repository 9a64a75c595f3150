// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; its accounts live on Google's servers,
// which can't be had here). FirebaseNetworkException: a Firebase request that failed for lack of network.
package com.google.firebase;

public class FirebaseNetworkException extends Exception {
}
