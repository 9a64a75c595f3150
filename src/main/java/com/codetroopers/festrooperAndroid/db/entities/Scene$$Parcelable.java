/*
 * Turns a Scene into a Parcelable and back with its address, color, coordinates, name and id. An
 * IdentityCollection makes a Scene met twice while writing go out once and read back as the same
 * object.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a Scene. read and write must handle the fields in exactly the same order,
 * because a Parcel carries no field names.
 */
public class Scene$$Parcelable
  implements Parcelable, ParcelWrapper<Scene>
{
  public static final Parcelable.Creator<Scene$$Parcelable> CREATOR = new Parcelable.Creator<Scene$$Parcelable>()
  {
    @Override
    public Scene$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Scene$$Parcelable(Scene$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public Scene$$Parcelable[] newArray(int size)
    {
      return new Scene$$Parcelable[size];
    }
  };
  private Scene scene$$0;
  
  public Scene$$Parcelable(Scene scene)
  {
    this.scene$$0 = scene;
  }
  
  public static Scene read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Scene) identityMap.get(identity);
    }
    // Reserving first marks the Scene as under construction, so a reference to it met before its
    // fields are finished throws instead of returning a partly read object.
    int reservation = identityMap.reserve();
    Scene scene = new Scene();
    identityMap.put(reservation, scene);
    scene.address = parcel.readString();
    scene.color = parcel.readString();
    // The coordinates are a nested Parcelable: its class name is read and resolved with this
    // class's loader, and a null LatLng written by writeParcelable reads back as null.
    scene.coords = (LatLng) parcel.readParcelable(Scene$$Parcelable.class.getClassLoader());
    scene.name = parcel.readString();
    scene.id = parcel.readString();
    // Registering under the written identity lets later references to the same key return this
    // Scene.
    identityMap.put(identity, scene);
    return scene;
  }
  
  public static void write(Scene scene, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this collection has not seen the Scene yet, so its full fields follow.
    int identity = identityMap.getKey(scene);
    // Already written in this parcel (or null): only its identity goes out.
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(scene));
    parcel.writeString(scene.address);
    parcel.writeString(scene.color);
    // writeParcelable records the LatLng's class before its content, which readParcelable needs in
    // order to rebuild it.
    parcel.writeParcelable(scene.coords, flags);
    parcel.writeString(scene.name);
    parcel.writeString(scene.id);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Scene getParcel()
  {
    return this.scene$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.scene$$0, parcel, flags, new IdentityCollection());
  }
}
