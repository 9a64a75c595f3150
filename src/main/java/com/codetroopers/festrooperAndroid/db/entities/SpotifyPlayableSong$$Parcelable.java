/*
 * Wraps a SpotifyPlayableSong so Android can carry it in a Parcel. CREATOR rebuilds a wrapper
 * through read, and writeToParcel flattens one through write. Both static methods share an
 * IdentityCollection, so a song written twice into the same parcel is sent once and read back as
 * the same object. The artist field is neither written nor read, so a rebuilt song has a null
 * artist.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a SpotifyPlayableSong. read and write must handle the fields in exactly the same order,
 * because a Parcel carries no field names.
 */
public class SpotifyPlayableSong$$Parcelable
  implements Parcelable, ParcelWrapper<SpotifyPlayableSong>
{
  public static final Parcelable.Creator<SpotifyPlayableSong$$Parcelable> CREATOR = new Parcelable.Creator<SpotifyPlayableSong$$Parcelable>()
  {
    @Override
    public SpotifyPlayableSong$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each parcel gets a fresh IdentityCollection, so identities from another parcel never match
      // here.
      return new SpotifyPlayableSong$$Parcelable(SpotifyPlayableSong$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public SpotifyPlayableSong$$Parcelable[] newArray(int size)
    {
      return new SpotifyPlayableSong$$Parcelable[size];
    }
  };
  private SpotifyPlayableSong spotifyPlayableSong$$0;
  
  public SpotifyPlayableSong$$Parcelable(SpotifyPlayableSong spotifyPlayableSong)
  {
    this.spotifyPlayableSong$$0 = spotifyPlayableSong;
  }
  
  public static SpotifyPlayableSong read(Parcel parcel, IdentityCollection identityMap)
  {
    // The first int identifies the instance. If it was already read in this parcel, the same
    // object is returned.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // An identity that is reserved but not yet filled belongs to an object still being built, so
      // returning it would hand out a half-read song.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SpotifyPlayableSong) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    SpotifyPlayableSong spotifyPlayableSong = new SpotifyPlayableSong();
    identityMap.put(reservation, spotifyPlayableSong);
    // A null string that write sends comes back as null, so null fields survive the round trip.
    spotifyPlayableSong.id = parcel.readString();
    spotifyPlayableSong.name = parcel.readString();
    spotifyPlayableSong.uri = parcel.readString();
    spotifyPlayableSong.previewUrl = parcel.readString();
    // Stored under the identity read from the parcel, so a later occurrence of that identity in
    // the same parcel returns this object.
    identityMap.put(identity, spotifyPlayableSong);
    return spotifyPlayableSong;
  }
  
  public static void write(SpotifyPlayableSong spotifyPlayableSong, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(spotifyPlayableSong);
    // Already written in this parcel (or null): only its identity goes out.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // put assigns a new identity, which is written before the fields so it matches the readInt at
    // the start of read.
    parcel.writeInt(identityMap.put(spotifyPlayableSong));
    parcel.writeString(spotifyPlayableSong.id);
    parcel.writeString(spotifyPlayableSong.name);
    parcel.writeString(spotifyPlayableSong.uri);
    parcel.writeString(spotifyPlayableSong.previewUrl);
  }
  
  @Override
  public int describeContents()
  {
    // None of the fields is a file descriptor, so there are no content flags to report.
    return 0;
  }
  
  @Override
  public SpotifyPlayableSong getParcel()
  {
    return this.spotifyPlayableSong$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a new identity table, mirroring the fresh one created in
    // CREATOR.
    write(this.spotifyPlayableSong$$0, parcel, flags, new IdentityCollection());
  }
}
