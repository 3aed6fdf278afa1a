// Stand-in for the host SDK's signed-in user; the adapters read nothing of it.
package com.drateno.sdk.adapter.entity;

public class User {
}
