package com.mt.campusstation.bean;

import java.io.Serializable;

/**
 * Base of the beans parsed from the Data of the backend's answers.
 */
public class BaseEntity implements Serializable {
}
