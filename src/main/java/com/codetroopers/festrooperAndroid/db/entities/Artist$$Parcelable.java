/*
 * Lets an Artist travel inside an Android Parcel through Parceler. An IdentityCollection gives
 * each object a number, so an object met again in the same write is sent only as that number and
 * read back as the same instance. write and read must handle the same fields in the same order
 * with the same markers, so a change to one needs the matching change to the other. The social
 * link goes through SocialLink$$Parcelable with the same identity map, and the song collection
 * goes through Artist.ItemListParcelConverter. CREATOR is what Android calls to rebuild the
 * wrapper.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Artist$$Parcelable implements Parcelable, ParcelWrapper<Artist> {

private Artist artist$$0;

/**
 * Each unparcel starts a fresh identity map, so numbers only refer to objects within one parcel.
 */
public static final Parcelable.Creator<Artist$$Parcelable> CREATOR = new Parcelable.Creator<Artist$$Parcelable>() {
public Artist$$Parcelable createFromParcel(Parcel parcel) {
return new Artist$$Parcelable(Artist$$Parcelable.read(parcel, new IdentityCollection()));
}
public Artist$$Parcelable[] newArray(int size) {
return new Artist$$Parcelable[size];
}
};

public Artist$$Parcelable(Artist artist) {
this.artist$$0 = artist;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// A fresh map per write restarts numbering at the top-level artist.
write(artist$$0, parcel, flags, new IdentityCollection());
}

public static void write(Artist artist, Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey returns -1 for an artist not written yet. Otherwise only its number is written, and read
// returns the instance it already built.
int identity = identityMap.getKey(artist);
if (identity != -1) {
parcel.writeInt(identity);
} else {
// The new number is written first, as a header, before the fields that read will expect in this
// exact order.
parcel.writeInt(identityMap.put(artist));
parcel.writeString(artist.image);
parcel.writeString(artist.copyright);
parcel.writeString(artist.descriptionNormalized);
parcel.writeString(artist.locationsJoined);
parcel.writeString(artist.address);
parcel.writeString(artist.origin);
parcel.writeString(artist.description);
// A null weight is written as the marker -1 alone. Weight 5 is written as 1 then 5.
if (artist.weight == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeInt(artist.weight);
}
// The enum is written by constant name, with null for no type. read rebuilds it with Enum.valueOf,
// which throws if the name matches no GuestType constant.
parcel.writeString(artist.type == null ? null : artist.type.name());
parcel.writeString(artist.nameNormalized);
// Booleans are written as 1 or 0, and read treats only 1 as true.
parcel.writeInt(artist.showInHome ? 1 : 0);
parcel.writeString(artist.locationsNormalized);
parcel.writeString(artist.phone);
parcel.writeString(artist.name);
(new com.codetroopers.festrooperAndroid.db.entities.Artist.ItemListParcelConverter()).toParcel(artist.spotifyPlayableSongs, parcel);
// Shares the identity map, so a SocialLink object referenced more than once is written only once.
com.codetroopers.festrooperAndroid.db.entities.SocialLink$$Parcelable.write(artist.links, parcel, flags, identityMap);
parcel.writeString(artist.id);
parcel.writeString(artist.email);
parcel.writeInt(artist.isFavorite ? 1 : 0);
}
}

@Override
public int describeContents() {
return 0;
}

@Override
public Artist getParcel() {
return artist$$0;
}

public static Artist read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
// The number was already seen in this parcel, so the object was read earlier.
if (identityMap.containsKey(identity)) {
// A number that is reserved but still has no object means a loop reached an object still being
// built, which cannot be resolved here.
if (identityMap.isReserved(identity)) {
    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (Artist) identityMap.get(identity);
} else {
// The empty artist is registered before its fields are read. Nested reads that point back to this
// artist then receive this same instance.
int reservation = identityMap.reserve();
Artist artist = new Artist();
identityMap.put(reservation, artist);
artist.image = parcel.readString();
artist.copyright = parcel.readString();
artist.descriptionNormalized = parcel.readString();
artist.locationsJoined = parcel.readString();
artist.address = parcel.readString();
artist.origin = parcel.readString();
artist.description = parcel.readString();
int weightMarker = parcel.readInt();
// A negative marker means null. Otherwise the next int is the weight.
artist.weight = weightMarker < 0 ? null : parcel.readInt();
String typeName = parcel.readString();
artist.type = typeName == null ? null : (com.codetroopers.festrooperAndroid.db.entities.GuestType) Enum.valueOf(com.codetroopers.festrooperAndroid.db.entities.GuestType.class, typeName);
artist.nameNormalized = parcel.readString();
artist.showInHome = parcel.readInt() == 1;
artist.locationsNormalized = parcel.readString();
artist.phone = parcel.readString();
artist.name = parcel.readString();
artist.spotifyPlayableSongs = (new com.codetroopers.festrooperAndroid.db.entities.Artist.ItemListParcelConverter()).fromParcel(parcel);
artist.links = com.codetroopers.festrooperAndroid.db.entities.SocialLink$$Parcelable.read(parcel, identityMap);
artist.id = parcel.readString();
artist.email = parcel.readString();
artist.isFavorite = parcel.readInt() == 1;
// The artist is also registered under the number read from the parcel, so later references written
// with that number resolve to this object.
identityMap.put(identity, artist);
return artist;
}
}

}
