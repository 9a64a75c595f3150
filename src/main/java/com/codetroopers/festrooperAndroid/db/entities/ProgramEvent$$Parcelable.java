/*
 * Wraps a ProgramEvent so it can travel through an Android Parcel. writeToParcel hands the wrapped
 * event to write, and CREATOR rebuilds it through read. Both sides share an IdentityCollection
 * across the whole object graph, so an object already seen is sent as just its integer key. Nested
 * Program, Scene and Artist objects go through their own write and read with that same collection.
 * Because the parcel carries no field names, read must consume values in exactly the order write
 * emits them; reordering either side corrupts every later field.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProgramEvent$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.codetroopers.festrooperAndroid.db.entities.ProgramEvent> {

private com.codetroopers.festrooperAndroid.db.entities.ProgramEvent programEvent$$0;

public ProgramEvent$$Parcelable(com.codetroopers.festrooperAndroid.db.entities.ProgramEvent programEvent$$2) {
    this.programEvent$$0 = programEvent$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so keys are numbered per parcel, and
    // all nested writes below reuse it.
    write(programEvent$$0, parcel$$0, flags, new IdentityCollection());
}

/**
 * Always writes an identity key first. An event already in the collection is written as that key
 * alone; otherwise put records it and returns a new key, and the full field list follows.
 */
public static void write(com.codetroopers.festrooperAndroid.db.entities.ProgramEvent programEvent$$2, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(programEvent$$2);
    // getKey yields -1 for an object not yet recorded, so any other value means the event was
    // written earlier in this parcel.
    if (identity$$0 != -1) {
        parcel$$0.writeInt(identity$$0);
    } else {
        parcel$$0.writeInt(identityMap$$0.put(programEvent$$2));
                java.lang.String string$$0 = programEvent$$2.image;
                parcel$$0.writeString(string$$0);
                // A nullable Long is written as a flag followed by the value: -1 alone for null,
                // or 1 then the long. read treats any negative flag as null.
                if (programEvent$$2.showEndDate == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                                java.lang.Long long$$0 = programEvent$$2.showEndDate;
                                parcel$$0.writeLong(long$$0);
                }
                java.lang.String string$$1 = programEvent$$2.copyright;
                parcel$$0.writeString(string$$1);
                boolean boolean$$0 = programEvent$$2.isAttending;
                // Booleans travel as ints 1 or 0; read turns only exactly 1 back into true.
                parcel$$0.writeInt(boolean$$0 ? 1 : 0);
                boolean boolean$$1 = programEvent$$2.isRated;
                parcel$$0.writeInt(boolean$$1 ? 1 : 0);
                if (programEvent$$2.showStartDate == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                                java.lang.Long long$$1 = programEvent$$2.showStartDate;
                                parcel$$0.writeLong(long$$1);
                }
                java.lang.String string$$2 = programEvent$$2.description;
                parcel$$0.writeString(string$$2);
                com.codetroopers.festrooperAndroid.db.entities.Program program$$0 = programEvent$$2.program;
                // The Program shares the identity collection, so a Program reached from several
                // objects is serialized once and referenced by key afterwards.
                Program$$Parcelable.write(program$$0, parcel$$0, flags, identityMap$$0);
                java.lang.String string$$3 = programEvent$$2.title;
                parcel$$0.writeString(string$$3);
                java.lang.String string$$4 = programEvent$$2.eventTicketLink;
                parcel$$0.writeString(string$$4);
                boolean boolean$$2 = programEvent$$2.enableAttending;
                parcel$$0.writeInt(boolean$$2 ? 1 : 0);
                com.codetroopers.festrooperAndroid.db.entities.Scene scene$$0 = programEvent$$2.scene;
                Scene$$Parcelable.write(scene$$0, parcel$$0, flags, identityMap$$0);
                boolean boolean$$3 = programEvent$$2.enableRating;
                parcel$$0.writeInt(boolean$$3 ? 1 : 0);
                if (programEvent$$2.musicGroupsIds == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    // A list is written as its size followed by each element, and a null list as
                    // -1, so read can tell null from empty (size 0). For example, ["a","b"]
                    // becomes 2, "a", "b".
                    parcel$$0.writeInt(programEvent$$2.musicGroupsIds.size());
                    for (java.lang.String s : programEvent$$2.musicGroupsIds) {
                        parcel$$0.writeString(s);
                    }
                }
                if (programEvent$$2.artists == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(programEvent$$2.artists.size());
                    for (com.codetroopers.festrooperAndroid.db.entities.Artist artist : programEvent$$2.artists) {
                        // Each artist goes through Artist$$Parcelable.write with the shared
                        // collection, so an artist repeated in the list is sent in full only once.
                        Artist$$Parcelable.write(artist, parcel$$0, flags, identityMap$$0);
                    }
                }
            // sceneId, id, day, programId and isFavorite come after the lists; read takes them in
            // this same order.
            java.lang.String string$$5 = programEvent$$2.sceneId;
            parcel$$0.writeString(string$$5);
                java.lang.String string$$6 = programEvent$$2.id;
                parcel$$0.writeString(string$$6);
                if (programEvent$$2.day == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                                java.lang.Long long$$2 = programEvent$$2.day;
                                parcel$$0.writeLong(long$$2);
                }
            java.lang.String string$$7 = programEvent$$2.programId;
            parcel$$0.writeString(string$$7);
            boolean boolean$$4 = programEvent$$2.isFavorite;
            parcel$$0.writeInt(boolean$$4 ? 1 : 0);
    }
}

@Override
public int describeContents() {
    // Returns 0 because the parcel carries no special objects such as file descriptors.
    return 0;
}

@Override
public com.codetroopers.festrooperAndroid.db.entities.ProgramEvent getParcel() {
    return programEvent$$0;
}

public static final android.os.Parcelable.Creator<ProgramEvent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ProgramEvent$$Parcelable>() {
    @Override
    public ProgramEvent$$Parcelable createFromParcel(Parcel parcel$$1) {
        // Like writeToParcel, each top-level read begins a fresh IdentityCollection, so keys line
        // up with the ones write assigned.
        return new ProgramEvent$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public ProgramEvent$$Parcelable[] newArray(int size) {
        return new ProgramEvent$$Parcelable[size];
    }
};

/**
 * Reads the identity key and, if it is already known, returns the instance built earlier instead
 * of reading fields. A key that is only reserved has no finished instance yet, so the code throws
 * ParcelerRuntimeException rather than return it.
 */
public static com.codetroopers.festrooperAndroid.db.entities.ProgramEvent read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
        if (identityMap$$1.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.codetroopers.festrooperAndroid.db.entities.ProgramEvent) identityMap$$1.get(identity$$1);
    }
    // The empty event is registered under a reserved key before any field is read, so nested
    // objects that point back to it while being read resolve to this same instance.
    int reserve$$1 = identityMap$$1.reserve();
    com.codetroopers.festrooperAndroid.db.entities.ProgramEvent programEvent$$1 = new com.codetroopers.festrooperAndroid.db.entities.ProgramEvent();
    identityMap$$1.put(reserve$$1, programEvent$$1);
    java.lang.String string$$8 = parcel$$2.readString();
    programEvent$$1.image = string$$8;
                int int$$0 = parcel$$2.readInt();
                // A negative flag means null; otherwise the next long in the parcel is the value.
                java.lang.Long long$$3 = (int$$0 < 0)? null : parcel$$2.readLong();
                programEvent$$1.showEndDate = long$$3;
                java.lang.String string$$9 = parcel$$2.readString();
                programEvent$$1.copyright = string$$9;
                int int$$1 = parcel$$2.readInt();
                boolean boolean$$6 = int$$1 == 1;
                programEvent$$1.isAttending = boolean$$6;
                int int$$2 = parcel$$2.readInt();
                boolean boolean$$7 = int$$2 == 1;
                programEvent$$1.isRated = boolean$$7;
                int int$$3 = parcel$$2.readInt();
                java.lang.Long long$$4 = (int$$3 < 0)? null : parcel$$2.readLong();
                programEvent$$1.showStartDate = long$$4;
                java.lang.String string$$10 = parcel$$2.readString();
                programEvent$$1.description = string$$10;
                com.codetroopers.festrooperAndroid.db.entities.Program program$$1 = Program$$Parcelable.read(parcel$$2, identityMap$$1);
                programEvent$$1.program = program$$1;
                java.lang.String string$$11 = parcel$$2.readString();
                programEvent$$1.title = string$$11;
                java.lang.String string$$12 = parcel$$2.readString();
                programEvent$$1.eventTicketLink = string$$12;
                int int$$4 = parcel$$2.readInt();
                boolean boolean$$8 = int$$4 == 1;
                programEvent$$1.enableAttending = boolean$$8;
                com.codetroopers.festrooperAndroid.db.entities.Scene scene$$1 = Scene$$Parcelable.read(parcel$$2, identityMap$$1);
                programEvent$$1.scene = scene$$1;
                int int$$5 = parcel$$2.readInt();
                boolean boolean$$9 = int$$5 == 1;
                programEvent$$1.enableRating = boolean$$9;
                int int$$6 = parcel$$2.readInt();
                java.util.List<java.lang.String> list$$1;
                // A negative count gives a null list, while 0 gives an empty ArrayList, matching
                // what write emitted.
                if (int$$6 < 0) {
                    list$$1 = null;
                } else {
                    list$$1 = new java.util.ArrayList<java.lang.String>(int$$6);
                    for (int i$$0 = 0; i$$0 < int$$6; i$$0++) {
                        java.lang.String string$$13 = parcel$$2.readString();
                        list$$1.add(string$$13);
                    }
                }
                programEvent$$1.musicGroupsIds = list$$1;
                int int$$7 = parcel$$2.readInt();
                java.util.List<com.codetroopers.festrooperAndroid.db.entities.Artist> list$$2;
                if (int$$7 < 0) {
                    list$$2 = null;
                } else {
                    list$$2 = new java.util.ArrayList<com.codetroopers.festrooperAndroid.db.entities.Artist>(int$$7);
                    for (int i$$1 = 0; i$$1 < int$$7; i$$1++) {
                        // Artists are read with the shared collection, so an artist that appears
                        // twice resolves to one instance.
                        com.codetroopers.festrooperAndroid.db.entities.Artist artist$$1 = Artist$$Parcelable.read(parcel$$2, identityMap$$1);
                        list$$2.add(artist$$1);
                    }
                }
                programEvent$$1.artists = list$$2;
            java.lang.String string$$14 = parcel$$2.readString();
            programEvent$$1.sceneId = string$$14;
                java.lang.String string$$15 = parcel$$2.readString();
                programEvent$$1.id = string$$15;
                int int$$8 = parcel$$2.readInt();
                java.lang.Long long$$5 = (int$$8 < 0)? null : parcel$$2.readLong();
                programEvent$$1.day = long$$5;
            java.lang.String string$$16 = parcel$$2.readString();
            programEvent$$1.programId = string$$16;
            int int$$9 = parcel$$2.readInt();
            boolean boolean$$10 = int$$9 == 1;
            programEvent$$1.isFavorite = boolean$$10;
    // Once every field is filled, the finished event is stored under the key read from the parcel.
    identityMap$$1.put(identity$$1, programEvent$$1);
    return programEvent$$1;
}

}
