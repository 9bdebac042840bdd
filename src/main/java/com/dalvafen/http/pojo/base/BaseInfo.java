package com.dalvafen.http.pojo.base;

/**
 * The base of the cloud API replies; their code (0 = success) is read by OpenAPIManager itself.
 */
public class BaseInfo {
}
