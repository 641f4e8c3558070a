package com.obveria.trainingsdk.legacy.api.model;

import java.io.Serializable;

/** The member's aerobic rhythms as the profile carries them; the SDK reads none of them. */
public class AerobicRhythms implements Serializable {
}
