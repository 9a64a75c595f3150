// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; its accounts live on Google's servers,
// which can't be had here). E-mail/password accounts are kept in memory for the life of the process.
// ID tokens: FirebaseUser.getIdToken(..) yields exactly "token-" + uid. The backend stand-in accepts that form and
// reads the uid back from it.
package com.google.firebase.auth;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Creating an account signs it in, as with the real service. E-mail addresses are matched without regard to case.
 * The returned tasks are already complete; their listeners run on the main looper.
 */
public class FirebaseAuth {

    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int UID_LENGTH = 28;

    /** Accounts by lower-cased e-mail. */
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
        // One instance per process, from getInstance().
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * @return the signed-in user, or null when signed out
     */
    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Creates the account and signs it in. Fails with an {@link AccountException} when the e-mail already has an
     * account ({@code email-already-in-use}) or the password is shorter than 6 characters ({@code weak-password}).
     *
     * @throws IllegalArgumentException when the e-mail or the password is empty
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        FirebaseUser user;
        synchronized (FirebaseAuth.class) {
            String key = key(email);
            if (ACCOUNTS.containsKey(key)) {
                return Tasks.forException(new AccountException(AccountException.EMAIL_ALREADY_IN_USE,
                        "An account already exists for " + email + "."));
            }
            if (password.length() < MIN_PASSWORD_LENGTH) {
                return Tasks.forException(new AccountException(AccountException.WEAK_PASSWORD,
                        "The password must be at least " + MIN_PASSWORD_LENGTH + " characters long."));
            }
            Account account = new Account(newUid(), email.trim(), password);
            ACCOUNTS.put(key, account);
            user = new FirebaseUser(account.uid, account.email);
        }
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    /**
     * Signs in. Fails with an {@link AccountException} for an unknown e-mail ({@code user-not-found}) or a wrong
     * password ({@code wrong-password}); a failure leaves the current user as it was.
     *
     * @throws IllegalArgumentException when the e-mail or the password is empty
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        Account account;
        synchronized (FirebaseAuth.class) {
            account = ACCOUNTS.get(key(email));
        }
        if (account == null) {
            return Tasks.forException(new AccountException(AccountException.USER_NOT_FOUND,
                    "There is no account for " + email + "."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new AccountException(AccountException.WRONG_PASSWORD,
                    "The password is wrong."));
        }
        FirebaseUser user = new FirebaseUser(account.uid, account.email);
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private synchronized void setCurrentUser(FirebaseUser user) {
        currentUser = user;
    }

    private static void checkNotEmpty(String email, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("e-mail and password must not be empty");
        }
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder(UID_LENGTH);
        for (int i = 0; i < UID_LENGTH; i++) {
            uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static final class Account {
        final String uid;
        final String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    /**
     * Why an account operation failed: {@link #getErrorCode()} is one of the constants below, the message says it
     * in words.
     */
    public static class AccountException extends Exception {
        public static final String EMAIL_ALREADY_IN_USE = "email-already-in-use";
        public static final String WEAK_PASSWORD = "weak-password";
        public static final String USER_NOT_FOUND = "user-not-found";
        public static final String WRONG_PASSWORD = "wrong-password";

        private final String errorCode;

        public AccountException(String errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }
}
