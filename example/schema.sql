DROP TABLE IF EXISTS sys_user, shop_order;

CREATE TABLE sys_user (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY COMMENT 'user id',
    user_name  VARCHAR(64) NOT NULL COMMENT 'login name',
    age        INT COMMENT 'age in years',
    balance    DECIMAL(10, 2) COMMENT 'account balance',
    created_at DATETIME COMMENT 'time of sign-up'
) COMMENT 'system user';

CREATE TABLE shop_order (
    order_id INT AUTO_INCREMENT PRIMARY KEY COMMENT 'order id',
    user_id  BIGINT NOT NULL COMMENT 'buyer, a sys_user id',
    amount   DECIMAL(10, 2) NOT NULL COMMENT 'order amount',
    remark   VARCHAR(255) COMMENT 'remark'
) COMMENT 'shop order';
