/*
 * Wraps a SocialLink so it can travel in an Android Parcel. write emits an identity int, then the
 * fourteen link strings in a fixed order, then the nullable Integer id as a marker and a value;
 * read consumes the same sequence into a new SocialLink. A shared IdentityCollection lets a link
 * that appears twice in one parcel be written once and restored as a single object. The wrapper's
 * own writeToParcel and CREATOR each use a fresh collection.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a SocialLink. read and write must handle the fields in exactly the same order,
 * because a Parcel carries no field names.
 */
public class SocialLink$$Parcelable
  implements Parcelable, ParcelWrapper<SocialLink>
{
  public static final Parcelable.Creator<SocialLink$$Parcelable> CREATOR = new Parcelable.Creator<SocialLink$$Parcelable>()
  {
    @Override
    public SocialLink$$Parcelable createFromParcel(Parcel parcel)
    {
      // A new collection per parcel, because identities mean something only within the parcel that
      // carries them.
      return new SocialLink$$Parcelable(SocialLink$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public SocialLink$$Parcelable[] newArray(int size)
    {
      return new SocialLink$$Parcelable[size];
    }
  };
  private SocialLink socialLink$$0;
  
  public SocialLink$$Parcelable(SocialLink socialLink)
  {
    this.socialLink$$0 = socialLink;
  }
  
  public static SocialLink read(Parcel parcel, IdentityCollection identityMap)
  {
    // The first int identifies the instance. If it was already read in this parcel, the same
    // object is returned.
    int identity = parcel.readInt();
    // An identity already seen means write sent only its number, so no fields follow it in the
    // parcel.
    if (identityMap.containsKey(identity))
    {
      // A key that is only reserved has no finished object behind it, so reading stops with
      // ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SocialLink) identityMap.get(identity);
    }
    // The new object is registered before any field is read.
    int reservation = identityMap.reserve();
    SocialLink socialLink = new SocialLink();
    identityMap.put(reservation, socialLink);
    // These reads must match the write order below. For example, a new string written before
    // website would be read into website, and every later field would move one place.
    socialLink.website = parcel.readString();
    socialLink.facebook = parcel.readString();
    socialLink.twitter = parcel.readString();
    socialLink.deezer = parcel.readString();
    socialLink.youtubeChannel = parcel.readString();
    socialLink.youtubeVideoKey = parcel.readString();
    socialLink.soundcloud = parcel.readString();
    socialLink.instagram = parcel.readString();
    socialLink.myspace = parcel.readString();
    socialLink.googlePlus = parcel.readString();
    socialLink.github = parcel.readString();
    socialLink.vimeo = parcel.readString();
    socialLink.bandcamp = parcel.readString();
    socialLink.spotify = parcel.readString();
    // A negative marker means a null id; any other marker means one more int, the id itself,
    // follows. Example: id 42 is sent as 1 then 42 and comes back as 42, while a null id is the
    // single int -1 and comes back null.
    int idMarker = parcel.readInt();
    socialLink.id = idMarker < 0 ? null : parcel.readInt();
    // Recorded under the parcel's identity, so later references to that number in the same parcel
    // return this object.
    identityMap.put(identity, socialLink);
    return socialLink;
  }
  
  public static void write(SocialLink socialLink, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(socialLink);
    // Already written in this parcel (or null): only its identity goes out.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // put assigns the next identity and records the link, so writing it again to the same parcel
    // sends only that number.
    parcel.writeInt(identityMap.put(socialLink));
    parcel.writeString(socialLink.website);
    parcel.writeString(socialLink.facebook);
    parcel.writeString(socialLink.twitter);
    parcel.writeString(socialLink.deezer);
    parcel.writeString(socialLink.youtubeChannel);
    parcel.writeString(socialLink.youtubeVideoKey);
    parcel.writeString(socialLink.soundcloud);
    parcel.writeString(socialLink.instagram);
    parcel.writeString(socialLink.myspace);
    parcel.writeString(socialLink.googlePlus);
    parcel.writeString(socialLink.github);
    parcel.writeString(socialLink.vimeo);
    parcel.writeString(socialLink.bandcamp);
    parcel.writeString(socialLink.spotify);
    // A null id is written as -1, otherwise a marker of 1 is followed by the value.
    if (socialLink.id == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(socialLink.id);
    }
  }
  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }
  
  @Override
  public SocialLink getParcel()
  {
    return this.socialLink$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Every top-level write starts a new collection, matching the new collection CREATOR uses when
    // reading.
    write(this.socialLink$$0, parcel, flags, new IdentityCollection());
  }
}
