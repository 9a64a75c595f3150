package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Dagger bindings for the attendee account: Firebase Auth and the "Chapito" backend.
 */
@Module
public class AuthenticationModule {

    /**
     * Null when Firebase is not set up for this build; AuthenticationService then posts
     * FirebaseAuthNotConfiguredEvent instead of signing in.
     */
    @Provides
    @Singleton
    @Nullable
    FirebaseAuth provideFirebaseAuth(@ForApplication Context context) {
        try {
            return FirebaseAuth.getInstance();
        } catch (IllegalStateException e) {
            Timber.w(e, "Firebase is not configured for %s, authentication is disabled", context.getPackageName());
            return null;
        }
    }

    @Provides
    @Singleton
    ChapitoBackendService provideChapitoBackendService(Retrofit retrofit) {
        return retrofit.create(ChapitoBackendService.class);
    }

    @Provides
    @Singleton
    AuthenticationService provideAuthenticationService(@Nullable FirebaseAuth firebaseAuth, Bus bus,
                                                       ChapitoBackendService chapitoBackendService) {
        return new AuthenticationService(firebaseAuth, bus, chapitoBackendService);
    }
}
